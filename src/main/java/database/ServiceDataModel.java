/*
 * Realm entity for one cached service response: user id, screen name, service name and payload are
 * required, and country, city and language complete the lookup key that RealmServiceStore queries
 * on. Each public setter forwards to a store method that writes the matching field, and each
 * public getter forwards to a one-letter accessor that reads it. getPayload and getResponse both
 * return the payload.
 */
package database;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.com_lanvilor_clubapparel_core_database_ServiceDataModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ServiceDataModel extends RealmObject implements com_lanvilor_clubapparel_core_database_ServiceDataModelRealmProxyInterface
{
    @Required
    private String userId;
    @Required
    private String screenName;
    @Required
    private String serviceName;
    /**
     * RealmServiceStore always stores this encrypted, so readers must decrypt it.
     */
    @Required
    private String payload;
    /**
     * Optional: recordServiceUsage leaves it null when neither an argument nor a preference
     * supplies a country.
     */
    private String userCountry;
    private String userCity;
    private String userLanguage;

    public ServiceDataModel()
    {
        // When Realm instantiates a proxy subclass, its object context is injected at
        // construction.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    public void setPayload(String payload)
    {
        storePayload(payload);
    }

    public void setScreenName(String screenName)
    {
        storeScreenName(screenName);
    }

    public void setServiceName(String serviceName)
    {
        storeServiceName(serviceName);
    }

    public void setUserCity(String userCity)
    {
        storeUserCity(userCity);
    }

    public void setUserCountry(String userCountry)
    {
        storeUserCountry(userCountry);
    }

    public void setUserId(String userId)
    {
        storeUserId(userId);
    }

    public void setUserLanguage(String userLanguage)
    {
        storeUserLanguage(userLanguage);
    }

	public String getPayload() { return g(); }
	public String getResponse() { return g(); }
	public String getScreenName() { return a(); }
	public String getServiceName() { return b(); }
	public String getUserCity() { return f(); }
	public String getUserCountry() { return e(); }
	public String getUserId() { return c(); }
	public String getUserLanguage() { return i(); }


	@Override
	public String a()
	{
		return this.screenName;
	}

	@Override
	public String b()
	{
		return this.serviceName;
	}

	@Override
	public String c()
	{
		return this.userId;
	}

	@Override
	public String e()
	{
		return this.userCountry;
	}

	@Override
	public String f()
	{
		return this.userCity;
	}

	@Override
	public String g()
	{
		return this.payload;
	}

	@Override
	public String i()
	{
		return this.userLanguage;
	}


	public void storePayload(String paramString)
	{
		this.payload = paramString;
	}


	public void storeScreenName(String paramString)
	{
		this.screenName = paramString;
	}

	public void storeServiceName(String paramString)
	{
		this.serviceName = paramString;
	}

	public void storeUserCity(String paramString)
	{
		this.userCity = paramString;
	}

	public void storeUserCountry(String userCountry)
	{
		this.userCountry = userCountry;
	}

	public void storeUserId(String userId)
	{
		this.userId = userId;
	}

	public void storeUserLanguage(String userLanguage)
	{
		this.userLanguage = userLanguage;
	}
}
