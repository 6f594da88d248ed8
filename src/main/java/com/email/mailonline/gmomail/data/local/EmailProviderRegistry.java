/*
 * Loads the list of mail providers from the providers.json asset, or from
 * EmailServiceProviders.providers when the asset cannot be read. It finds the provider for an
 * email address by matching the address's domain against each provider's patterns. getInstance
 * creates the instance on first call and returns the same one afterwards, and the constructor
 * parses the JSON with Gson.
 */
package com.email.mailonline.gmomail.data.local;

import app.util.FileUtils;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.EmailProvidersWrapper;
import com.email.mailonline.gmomail.data.entity.EmailServiceProviders;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class EmailProviderRegistry {
    public static EmailProviderRegistry instance;

    public static EmailProviderRegistry getInstance() {
        if(instance == null) {
            instance = new EmailProviderRegistry();
        }
        return instance;
    }

    public List<EmailProvidersWrapper.Provider> providers = null;

    public EmailProviderRegistry() {
        String json = "";
        try {
            json = FileUtils.readAssetText(MyApplication.getInstance(), "providers.json");
        } catch (IOException e) {
            // Fall back to the built-in provider list.
            e.printStackTrace();
            json = EmailServiceProviders.providers;
        }

        EmailProvidersWrapper wrapper = new Gson().fromJson(json, EmailProvidersWrapper.class);
        providers = wrapper.getProviders();
    }

    public EmailProvidersWrapper.Provider findProviderByEmail(String email) {

        String emailPart = email.substring(email.indexOf("@") + 1);

        for (EmailProvidersWrapper.Provider provider: providers) {

            if(provider.domainMatch == null) continue;

            for(int i=0;i<provider.domainMatch.size();i++) {
                String domainPattern = provider.domainMatch.get(i).replace("\\", "");
                if(emailPart.matches(domainPattern))
                    return provider;
            }
        }
        return null;
    }
}
