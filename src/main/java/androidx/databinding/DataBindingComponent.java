package androidx.databinding;

// The component interface AGP's data-binding compiler would generate; no binding adapter of the app
// needs a component, so it declares nothing.
public interface DataBindingComponent {
}
