package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil creates this class and
 * asks it for every binding; it hands the lookups to the app's mapper, which names the modules'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obbedor.lyzs.DataBinderMapperImpl());
  }
}
