package app.data.store;

import com.email.mailonline.gmomail.data.entity.SignInConfigs;

import java.util.HashMap;
import java.util.Map;

/**
 * The server settings that signed in during this run, by mail domain; AppUtils keeps them across
 * runs.
 */
public class SignInConfigsStore {
    private static SignInConfigsStore instance;
    private final Map<String, SignInConfigs> configsByDomain = new HashMap<>();

    public static SignInConfigsStore getInstance() {
        if (instance == null) {
            instance = new SignInConfigsStore();
        }
        return instance;
    }

    public void put(SignInConfigs configs) {
        configsByDomain.put(configs.mail_domain, configs);
    }
}
