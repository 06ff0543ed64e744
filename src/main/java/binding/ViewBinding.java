package binding;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
