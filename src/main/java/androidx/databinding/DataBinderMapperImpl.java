/*
 * Root data-binding mapper that, through MergedDataBinderMapper, hands layout lookups to the app
 * module's mapper added in its constructor.
 */
package androidx.databinding;

/**
 * What the data-binding step generates in the app module: the root mapper DataBindingUtil loads by
 * name. Each module mapper brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrotix.shotshort.DataBinderMapperImpl());
  }
}
