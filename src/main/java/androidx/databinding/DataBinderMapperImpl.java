/*
 * Builds the single mapper that DataBindingUtil asks to turn layout ids into bindings. The
 * constructor fills it once from the six module mappers.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it merges the mappers of the modules
 * in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor has no access modifier, so only code in the androidx.databinding package can
   * create this mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.velnolix.basekt.DataBinderMapperImpl());
    addMapper(new com.velnolix.common.DataBinderMapperImpl());
    addMapper(new com.syririx.dynamicpage.DataBinderMapperImpl());
    addMapper(new com.syririx.login.DataBinderMapperImpl());
    addMapper(new com.syririx.mine.DataBinderMapperImpl());
    addMapper(new com.syririx.live.DataBinderMapperImpl());
  }
}
