package androidx.databinding;

/**
 * The app's binding component: no layout of this app binds through instance adapters, so it
 * declares none.
 */
public interface DataBindingComponent {
}
