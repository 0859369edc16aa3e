// Stand-in for the DataBindingComponent interface that data binding generates in the app (no
// binding adapters here); DataBinderMapper's methods name it.
package androidx.databinding;

public interface DataBindingComponent {
}
