package io.realm;

/**
 * Field accessors of database.ServiceDataModel, in the form the model class implements them
 * (Realm's generated proxy interface for that model, written by hand).
 */
public interface com_lanvilor_clubapparel_core_database_ServiceDataModelRealmProxyInterface {
    String a();

    String b();

    String c();

    String e();

    String f();

    String g();

    String i();
}
