/*
 * Lookups made through this entry mapper go to the one delegate added in the constructor, the app
 * module's DataBinderMapperImpl.
 */
package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates; normally generated in the application module.
 * The app mapper brings in its dependencies (baseAdapters and core mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.tallevel.app.DataBinderMapperImpl());
  }
}
