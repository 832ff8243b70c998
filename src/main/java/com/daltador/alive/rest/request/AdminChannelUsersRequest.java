/*
 * Sends a user search for an admin channel as a JSON POST and parses the reply as a users-meta
 * response. The filter supplies the base body, and the constructor then adds timestamp, token,
 * owner and channel fields. getUrl picks the endpoint from the admin endpoints each time it is
 * called, using the flag stored by the constructor.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UsersMetaResponse;

import java.util.Map;

public class AdminChannelUsersRequest extends JsonPostRequest {
      public AdminChannelUsersRequest(ProfileApi api, int timestamp, String ownerId, int adminChannel, UserSearchFilter filter, String token, boolean useAlternateUrl) {
            super(api, SearchRequest.bodyOf(filter));
            this.useAlternateUrl = useAlternateUrl;
            put("myTS", timestamp);
            put("token", token);
            put("ownerId", ownerId);
            // The channel number is sent as a string, so 7 goes out as "7".
            put("adminChannel", String.valueOf(adminChannel));
      }

      @Override
      protected UsersMetaResponse createResponse(int responseCode, Map headers, byte[] body) {
            return new UsersMetaResponse(responseCode, headers, body);
      }

      @Override
      public String getUrl() {
            return this.useAlternateUrl ? ((ProfileApi) getHPContext()).getAdminEndpoints().getAlternateUsersUrl()
                        : ((ProfileApi) getHPContext()).getAdminEndpoints().getUsersUrl();
      }

      @Override
      protected int getConnectTimeout() {
            // 120000 ms is two minutes, and the read timeout below uses the same value.
            return 120000;
      }

      @Override
      protected int getReadTimeout() {
            return 120000;
      }

      private final boolean useAlternateUrl;
}
