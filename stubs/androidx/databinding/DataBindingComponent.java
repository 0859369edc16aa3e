// Stand-in for the app-generated androidx.databinding.DataBindingComponent. The build generates it
// with one getter per binding-adapter class that needs an instance; the project has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
