package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (the data-binding compiler's output for the app): it merges
 * the app module's mapper, which hands on those of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bradara.ucl.DataBinderMapperImpl());
  }
}
