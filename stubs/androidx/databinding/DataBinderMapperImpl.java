// Stand-in for the app-generated androidx.databinding.DataBinderMapperImpl that DataBindingUtil
// creates in its static initialiser. It merges the project's module mappers; each brings in the
// mappers it depends on through collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.jalbedor.sprogram.DataBinderMapperImpl());
    addMapper(new com.jalbedor.module.company.DataBinderMapperImpl());
    addMapper(new com.jalbedor.module.three.DataBinderMapperImpl());
  }
}
