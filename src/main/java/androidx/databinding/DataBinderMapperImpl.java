package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: the app module's mapper and, through its
 * dependencies, the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jalvomex.pipvideos.slideshowmaker.DataBinderMapperImpl());
  }
}
