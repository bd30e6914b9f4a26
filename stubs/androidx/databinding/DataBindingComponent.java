// Stand-in for the data-binding runtime (androidx.databinding, not served here): the component type
// that the generated binding classes pass along. This app declares no binding adapters in it.
package androidx.databinding;

public interface DataBindingComponent {
}
