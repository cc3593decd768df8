/*
 * Combines the app's binding mapper with two more found by package name.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvilor.clubapparel.DataBinderMapperImpl());
    addMapper("com.tt.reciproci");
    addMapper("com.rp.giftcard");
  }
}
