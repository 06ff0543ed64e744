package a3;

/** androidx.viewbinding.ViewBinding under the name the binding classes implement. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
