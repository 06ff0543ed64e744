package callback;

/** A row chosen in a single-choice list. */
public interface SelectCallback {
    void onSelected(int position);
}
