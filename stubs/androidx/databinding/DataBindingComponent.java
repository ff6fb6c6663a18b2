// Replacement of the data-binding runtime (androidx.databinding), which no registry serves:
// the component handed to generated bindings. This app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
