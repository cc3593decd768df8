package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvilor.clubapparel.DataBinderMapperImpl());
    addMapper("com.tt.reciproci.DataBinderMapperImpl");
    addMapper("com.rp.giftcard.DataBinderMapperImpl");
  }
}
