package binding;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
