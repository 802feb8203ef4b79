// Stand-in for androidx.databinding's DataBindingComponent (data-binding runtime, not served by any
// registry here): the app declares no binding adapters with instance methods, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
