package androidx.databinding;

/** Normally generated in the application module; no instance binding adapters, so no members. */
public interface DataBindingComponent {
}
