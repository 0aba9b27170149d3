package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it hands every layout to the app
 * module's mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lo.a.b.DataBinderMapperImpl());
  }
}
