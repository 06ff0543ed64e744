package binding;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}
