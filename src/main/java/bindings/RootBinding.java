package bindings;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface RootBinding extends androidx.viewbinding.ViewBinding {
}
