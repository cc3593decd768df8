package helpers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-mail addresses of the accounts on the device, in the order AccountManager lists them; sent
 * with the OTP request of the sign-up screen.
 */
public class AccountHelper {
    private final Context context;

    public AccountHelper(Context context) {
        this.context = context;
    }

    public List<String> getAccountEmails() {
        ArrayList<String> emails = new ArrayList<>();
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    emails.add(account.name);
                }
            }
        } catch (SecurityException e) {
            // Without permission to read the accounts the list stays empty.
        }
        return emails;
    }
}
