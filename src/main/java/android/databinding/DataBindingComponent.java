package android.databinding;

/**
 * The binding component the data-binding compiler generates for a project. This project declares
 * no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
