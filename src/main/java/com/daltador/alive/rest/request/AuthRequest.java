/*
 * Builds the login call and reads the reply as a user identifier. The constructor writes a
 * versioned body holding the numeric login method and the user id, and optional setters add a
 * password hash or a referral. The header list carries content type, bundle, app version and
 * device fields but no authorization or user id.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.ProfileHashEntry;
import com.daltador.alive.hp_interfaces.SessionSource;

import app.response3.UserIdentifierResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthRequest extends JsonPostRequest {
      public AuthRequest(SessionSource session, LoginMethod method, String id) {
            super(session);
            super.put("ver", 1);
            // The enum is sent as its code, so Email goes out as 1 and Phone as 4.
            super.put("method", LoginMethod.getValue(method));
            super.put("id", id);
      }

      @Override
      protected UserIdentifierResponse createResponse(int responseCode, Map headers, byte[] body) {
            return new UserIdentifierResponse(responseCode, headers, body);
      }

      public AuthRequest setPasswordHash(String passwordHash) {
            // TextUtils.isEmpty is true for both null and "", so either leaves the body without a
            // passwordHash field. The method still returns this for chaining.
            if(!TextUtils.isEmpty(passwordHash)) {
                  super.put("passwordHash", passwordHash);
            }

            return this;
      }

      @Override
      public List getHeaders() {
            List headers = new ArrayList();
            RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
            RequestParams.HeaderFactory.addBundleId(headers);
            RequestParams.HeaderFactory.addAppVersion(headers);
            RequestParams.HeaderFactory.addDevice(headers);
            RequestParams.HeaderFactory.addHpDeviceId(headers);
            return headers;
      }

      @Override
      public String getUrl() {
            return this.getHPContext().getApiEndpoints().getAuthStrings().getEndpoint();
      }

      public void setReferred(ProfileHashEntry referred) {
            // referred must not be null, since toJObject is called on it directly and null throws
            // a NullPointerException.
            super.put("referred", referred.toJObject());
      }

      public static enum LoginMethod {
            Email(1),
            Phone(4);

            private final int value;

            private LoginMethod(int value) {
                  this.value = value;
            }

            /**
             * It is static and package-private, so only classes in this package can read the
             * codes.
             */
            static int getValue(LoginMethod method) {
                  return method.value;
            }
      }
}
