package binding;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface RootProvider extends androidx.viewbinding.ViewBinding {
}
