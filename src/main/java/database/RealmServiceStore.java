/*
 * Caches encrypted service response payloads in a Realm database, one row per key of user id,
 * screen name, service name, country, city and language. The constructor sets the default Realm
 * configuration, and openRealm then opens the instance kept in the realm field. Every query,
 * update and delete method except saveServiceData reads that field, so openRealm must run before
 * them. recordServiceUsage is the write path: it builds the key from its arguments and shared
 * preferences, checks exists, and then inserts, replaces the payload, or for the transaction
 * screen appends a new page through mergeTransactions.
 */
package database;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;
import com.google.gson.Gson;

import app.util2.AppHelper;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import logging.Logger2;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmException;

import java.util.List;

public class RealmServiceStore
{
	/**
	 * Set only by openRealm; stays null until then, and is reassigned on every successful open.
	 */
	private Realm     realm;
	private Context   context;

	public RealmServiceStore(Context context)
	{
		this.context = context;
		// Realm.init has to run before any configuration is built or any instance is opened.
		Realm.init(context);

//		Datastore configuration
		RealmConfiguration configuration = new RealmConfiguration.Builder()
				.name("club.realm")
				.deleteRealmIfMigrationNeeded().build();

		// Registering it as the default makes every Realm.getDefaultInstance call in this class
		// open the same named file. A schema change discards the stored cache instead of migrating
		// it.
		Realm.setDefaultConfiguration(configuration);
	}

	private String emptyToDefault(String value)
	{
		// TextUtils.isEmpty is true for both null and a zero-length string, so a missing city and
		// a blank city are stored and queried under the same value.
		if (TextUtils.isEmpty(value))
			value = "empty_value";

		return value;
	}

	/**
	 * Appends the new page's transactions to the cached list instead of replacing it, so paged
	 * results accumulate. The summary fields take the newest page's values. The country argument
	 * is the one the entry was recorded under, so the lookup matches the row that exists() found.
	 */
	private void mergeTransactions(String userId, String newPayload, String userCountry)
	{
//		Load the cached transactions and parse the incoming json
		Gson gson = new Gson();
		// Matches on all six key fields, rebuilding city and language from preferences the same
		// way recordServiceUsage did when it built the row that exists() reported.
		ServiceDataModel cachedServiceData = realm.where(ServiceDataModel.class)
				.equalTo("userId", userId)
				.equalTo("screenName", "transaction")
				.equalTo("serviceName", "/cans/tt/rest/api/sec/v8/Transactions.json/{PAGE_TO_BE_LOADED}")
				.equalTo("userCountry", userCountry)
				.equalTo("userCity", emptyToDefault(SharedPrefs.getAuthString(context, "CITY")))
				.equalTo("userLanguage", AppHelper.getLanguageCode())
				.findFirst();

		// Stored payloads are encrypted, so the cached page is decrypted before Gson parses it.
		TransactionsListModel availableTransactionModel = gson.fromJson(CipherUtils.decrypt(cachedServiceData.getPayload()), TransactionsListModel.class);

		List<TransactionsListModel.Transaction> cachedTransaction = availableTransactionModel.getTransactions();

		// newPayload is the plaintext JSON handed to recordServiceUsage, not the encrypted copy,
		// so it is parsed directly.
		TransactionsListModel newTransactionModel = gson.fromJson(newPayload, TransactionsListModel.class);

		// Example: 20 cached transactions plus a new page of 10 gives 30 in the list that is
		// written back.
		cachedTransaction.addAll(newTransactionModel.getTransactions());

//		Update the other common fields
		availableTransactionModel.setCurrency(newTransactionModel.getCurrency());
		availableTransactionModel.setLifeTimeSavings(newTransactionModel.getLifeTimeSavings());
		availableTransactionModel.setDiscountsUsedInCurrency(newTransactionModel.getDiscountsUsedInCurrency());
		availableTransactionModel.setTotalDiscounts(newTransactionModel.getTotalDiscounts());
		availableTransactionModel.setPointsBalananceWorth(newTransactionModel.getPointsBalananceWorth());
		availableTransactionModel.setPointsEarnedInCurrency(newTransactionModel.getPointsEarnedInCurrency());
		availableTransactionModel.setPointsWorth(newTransactionModel.getPointsWorth());
		availableTransactionModel.setCustomerTier(newTransactionModel.getCustomerTier());


		String defaultUserId = userId;
		String screenName = "transaction";
		String serviceName = "/cans/tt/rest/api/sec/v8/Transactions.json/{PAGE_TO_BE_LOADED}";

//		Configure the service data model
		ServiceDataModel serviceDataModel = new ServiceDataModel();
		serviceDataModel.setUserId(defaultUserId);
		serviceDataModel.setScreenName(screenName);
		serviceDataModel.setServiceName(serviceName);
		// Same country, city and language as the cached entry, so the update finds it
		serviceDataModel.setUserCountry(cachedServiceData.getUserCountry());
		serviceDataModel.setUserCity(cachedServiceData.getUserCity());
		serviceDataModel.setUserLanguage(cachedServiceData.getUserLanguage());
		// The merged model is serialised and encrypted again so the stored payload keeps the same
		// encrypted form as every other row.
		serviceDataModel.setPayload(CipherUtils.encrypt(gson.toJson(availableTransactionModel)));

//		Save the merged data into the database
		updateServiceData(serviceDataModel);
	}

	public boolean deleteUser(String id)
	{
		boolean success = true;
		try
		{
			// Removes every cached row for this user across all screens, services and locales.
			RealmResults<ServiceDataModel> results = realm.where(ServiceDataModel.class)
					.equalTo("userId", id)
					.findAll();

			realm.beginTransaction();
			results.deleteAllFromRealm();
			realm.commitTransaction();
		}
		catch (RealmException | RealmError ex)
		{
			Logger2.log(RealmServiceStore.class, ex.getMessage());
			success = false;
		}

		return success;
	}

	public Realm getRealm(Context context)
	{
		return openRealm(context);
	}

	public Realm openRealm(Context context)
	{
		try
		{
			// Opening the default instance uses the configuration registered in the constructor.
			realm = Realm.getDefaultInstance();
		}
		catch (Exception ex)
		{
			// The database could not be opened: wipe the application's data
			Object hService = context.getSystemService(Context.ACTIVITY_SERVICE);

			if (hService instanceof ActivityManager)
			{
				ActivityManager manager = (ActivityManager) hService;
				// Clears all of the application's stored data, then null is returned, so callers
				// must handle a null Realm.
				manager.clearApplicationUserData();
			}

			return null;
		}

		return realm;
	}

	public boolean saveServiceData(ServiceDataModel dataModel)
	{
		boolean isDataSaved = true;
		try
		{
			// Opens its own default instance rather than reading the realm field, so this path
			// works even before openRealm has been called.
			Realm realm = Realm.getDefaultInstance();

			realm.beginTransaction();
			// copyToRealm always inserts a new row; recordServiceUsage calls this only after
			// exists() finds no match, which keeps one row per key.
			realm.copyToRealm(dataModel);
			realm.commitTransaction();
		}
		catch (RealmException | RealmError ex)
		{
			Logger2.log(RealmServiceStore.class, ex.getMessage());
			isDataSaved = false;
		}
		return isDataSaved;
	}

	public void recordServiceUsage(String screenName, String serviceName, String payload, String countryCode)
	{
		// Without a context no preferences can be read to build the key, so nothing is recorded.
		if (context == null)
			return;

		ServiceDataModel serviceDataModel = new ServiceDataModel();

		String userId = AppHelper.getStringPreference(context, "USER_NO");

		serviceDataModel.setUserId(userId);
		serviceDataModel.setScreenName(screenName);
		serviceDataModel.setServiceName(serviceName);

		String SH_COUNTRY = SharedPrefs.getAuthString(context, "COUNTRY");
		String SH_CITY = SharedPrefs.getAuthString(context, "CITY");

		// An explicit countryCode wins even when it is empty. Otherwise the preference country is
		// used if non-empty; if neither applies, userCountry stays null. Example: null code with
		// preference "AE" stores "AE".
		if (countryCode != null)
			serviceDataModel.setUserCountry(countryCode);
		else if (SharedPrefs.getAuthString(context, "COUNTRY") != null && !SharedPrefs.getAuthString(context, "COUNTRY").isEmpty())
			serviceDataModel.setUserCountry(SH_COUNTRY);

		String userCity = emptyToDefault(SH_CITY);

		serviceDataModel.setUserCity(userCity);
		serviceDataModel.setUserLanguage(AppHelper.getLanguageCode());
		// Only the stored copy is encrypted; the plaintext payload is still passed on to
		// mergeTransactions below.
		serviceDataModel.setPayload(CipherUtils.encrypt(payload));


		// Reads the realm field, so openRealm must already have returned an instance.
		if (!realm.isClosed())
		{
			if (exists(serviceDataModel))
			{
				// Only the transaction screen accumulates pages (matched case-insensitively);
				// every other screen replaces its payload outright.
				if (screenName.equalsIgnoreCase("transaction"))
				{
					mergeTransactions(userId, payload, serviceDataModel.getUserCountry());
				}
				else
				{
					updateServiceData(serviceDataModel);
				}
			}
			else
				saveServiceData(serviceDataModel);
		}
	}

	public boolean exists(ServiceDataModel model)
	{
		boolean dataExists = false;

		try
		{
			// Uses the same six key fields as updateServiceData and the find methods, so a row
			// found here is the row they update or return.
			RealmResults<ServiceDataModel> results = realm.where(ServiceDataModel.class)
					.equalTo("userId", model.getUserId())
					.equalTo("screenName", model.getScreenName())
					.equalTo("serviceName", model.getServiceName())
					.equalTo("userCountry", model.getUserCountry())
					.equalTo("userCity", model.getUserCity())
					.equalTo("userLanguage", model.getUserLanguage())
					.findAll();

			if (results != null && !results.isEmpty())
				dataExists = true;
		}
		catch (RealmException | RealmError ex)
		{
			Logger2.log(RealmServiceStore.class, ex.getMessage());
			// A failed query counts as no match, which sends recordServiceUsage down the insert
			// path.
			dataExists = false;
		}

		return dataExists;
	}

	public ServiceDataModel getServiceData(String userId, String screenName, String serviceName, String countryCode)
	{
		return findServiceData(userId, screenName, serviceName, countryCode);
	}

	public ServiceDataModel findServiceData(String userId, String screenName, String serviceName, String countryCode)
	{
		String SH_COUNTRY = SharedPrefs.getAuthString(context, "COUNTRY");
		String SH_CITY = SharedPrefs.getAuthString(context, "CITY");
		// A null countryCode falls back to the preference country; an empty one is queried as
		// given.
		if (countryCode == null)
			countryCode = SH_COUNTRY;

		String userCity = emptyToDefault(SH_CITY);

		// Returns null when no row matches; the payload of a returned row is still encrypted.
		ServiceDataModel model = realm.where(ServiceDataModel.class)
				.equalTo("userId", userId)
				.equalTo("screenName", screenName)
				.equalTo("serviceName", serviceName)
				.equalTo("userCountry", countryCode)
				.equalTo("userCity", userCity)
				.equalTo("userLanguage", AppHelper.getLanguageCode())
				.findFirst();

		return model;
	}

	public ServiceDataModel findServiceDataByUser(String userId, String screenName)
	{
		String SH_CITY = SharedPrefs.getAuthString(context, "CITY");
		String userCity = emptyToDefault(SH_CITY);

		// serviceName is not part of this query, so when one screen caches several services, the
		// first match of any of them is returned.
		ServiceDataModel model = realm.where(ServiceDataModel.class)
				.equalTo("userId", userId)
				.equalTo("screenName", screenName)
				.equalTo("userCountry", SharedPrefs.getAuthString(context, "COUNTRY"))
				.equalTo("userCity", userCity)
				.equalTo("userLanguage", AppHelper.getLanguageCode())
				.findFirst();

		return model;
	}

	public void updateServiceData(ServiceDataModel serviceDataModel)
	{
		// Only the payload is replaced; the key fields of the stored row are left as they are. The
		// method relies on a row with this key already existing, as exists() checks before
		// recordServiceUsage calls it.
		ServiceDataModel savedModel = realm.where(ServiceDataModel.class)
				.equalTo("userId", serviceDataModel.getUserId())
				.equalTo("screenName", serviceDataModel.getScreenName())
				.equalTo("serviceName", serviceDataModel.getServiceName())
				.equalTo("userCountry", serviceDataModel.getUserCountry())
				.equalTo("userCity", serviceDataModel.getUserCity())
				.equalTo("userLanguage", serviceDataModel.getUserLanguage())
				.findFirst();

		realm.beginTransaction();
		savedModel.setPayload(serviceDataModel.getPayload());
		realm.commitTransaction();
	}
}
