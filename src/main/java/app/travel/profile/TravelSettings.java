/*
 * Holds a travel selection, a host selection, a service bitmask and a co-traveller flag, and
 * converts them to and from a compact JSON string under the keys tr, hm, serv and co. fromJson and
 * toJson round-trip these fields. Setters and has-methods toggle and test individual service bits,
 * which getDescription and getTypesCsv render as text. JSON errors are logged rather than thrown,
 * so callers get back a partly filled object or string.
 */
package app.travel.profile;

import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.travel.TravelSelection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelSettings {
   private TravelSelection travel;
   private TravelSelection host;

   /**
    * Needs a non-null host; isReady checks for one.
    */
   public String getHostName() {
      return this.host.getSelectedName();
   }

   // bit flags: 1 place to stay, 2 meal together, 4 travel guide, 8 advice
   private int services = 0;
   /**
    * 1 means co-traveller and any other value means not, matching isCoTraveller.
    */
   private int coTraveller;

   public static TravelSettings fromJson(UserSessionContext profile, String json) {
      TravelSettings settings = new TravelSettings();

      try {
         // A malformed string is caught below, and the object returned keeps any fields already
         // set and defaults for the rest.
         JSONObject object = new JSONObject(json);
         if (object.has("tr"))
            settings.travel = TravelSelection.fromJson(profile, object.optString("tr"));

         if (object.has("hm"))
            settings.host = TravelSelection.fromJson(profile, object.optString("hm"));

         // Missing serv or co keys become 0 through optInt, so no services are set and the flag is
         // off.
         settings.services = object.optInt("serv");
         settings.coTraveller = object.optInt("co");
      } catch (JSONException e) {
         LogHelper.error(e);
      } catch (Exception e) {
         LogHelper.error(e);
      }

      return settings;
   }

   public static String toJson(TravelSettings settings) {
      JSONObject object = new JSONObject();

      try {
         // Null selections are left out, so fromJson leaves them null on the way back; serv and co
         // are always written.
         if (settings.travel != null)
            object.put("tr", TravelSelection.toJson(settings.travel));

         if (settings.host != null)
            object.put("hm", TravelSelection.toJson(settings.host));

         object.put("serv", settings.services);
         object.put("co", settings.coTraveller);
      } catch (JSONException e) {
         LogHelper.error(e);
      } catch (Exception e) {
         LogHelper.error(e);
      }

      return object.toString();
   }

   /**
    * Example: services 5 (bits 1 and 4) gives "Place to stay | Being a travel guide", and services
    * 0 gives "empty".
    */
   public String getDescription() {
      StringBuilder builder = new StringBuilder();
      if (this.hasPlace())
         builder.append("Place to stay");

      if (this.hasMeal()) {
         // A separator is added only when an earlier label is already present.
         if (builder.length() > 0)
            builder.append(" | ");

         builder.append("Meal together");
      }

      if (this.hasGuide()) {
         if (builder.length() > 0)
            builder.append(" | ");

         builder.append("Being a travel guide");
      }

      if (this.hasAdvice()) {
         if (builder.length() > 0)
            builder.append(" | ");

         builder.append("Advice");
      }

      if (builder.length() == 0)
         builder.append("empty");

      return builder.toString();
   }

   public String getTravelName() {
      // Needs a non-null travel selection, as isReady checks.
      return this.travel.getSelectedName();
   }

   public TravelSelection getHost() {
      return this.host;
   }

   /**
    * Codes are listed advice first, then place, meal and guide, so services 11 (8+2+1) yields
    * "8,1,2".
    */
   public String getTypesCsv() {
      final List types = new ArrayList();
      if (this.hasAdvice())
         types.add(String.valueOf(8));

      if (this.hasPlace())
         types.add(String.valueOf(1));

      if (this.hasMeal())
         types.add(String.valueOf(2));

      if (this.hasGuide())
         types.add(String.valueOf(4));

      // The converter returns each code unchanged, so the join only inserts commas.
      return StringHelper.join(types, new IConvert() {
         public String identity(String value) {
            return value;
         }

         @Override
         public Object convert(Object value) {
            return this.identity((String) value);
         }
      }, ",").toString().trim();
   }

   public TravelSelection getTravel() {
      return this.travel;
   }

   public boolean hasAdvice() {
      return (this.services & 8) == 8;
   }

   public boolean isCoTraveller() {
      return this.coTraveller == 1;
   }

   public boolean isReady() {
      // True only when both selections exist and each has an entry chosen.
      return this.host != null && this.host.hasSelectedEntry() && this.travel != null && this.travel.hasSelectedEntry() ? true : false;
   }

   public boolean hasMeal() {
      return (this.services & 2) == 2;
   }

   public boolean hasPlace() {
      return (this.services & 1) == 1;
   }

   public boolean hasGuide() {
      return (this.services & 4) == 4;
   }

   public void setAdvice(boolean enabled) {
      if (enabled) {
         this.services |= 8;
      } else {
         // -9 is the bitwise complement of 8, so the AND clears only the advice bit and keeps the
         // other flags.
         this.services &= -9;
      }

   }

   public void setCoTraveller(boolean enabled) {
      this.coTraveller = enabled ? 1 : 0;
   }

   public void setHost(TravelSelection selection) {
      this.host = selection;
   }

   public void setMeal(boolean enabled) {
      if (enabled) {
         this.services |= 2;
      } else {
         // -3 is the complement of 2, so only the meal bit is cleared.
         this.services &= -3;
      }

   }

   public void setPlace(boolean enabled) {
      if (enabled) {
         this.services |= 1;
      } else {
         // -2 is the complement of 1, so only the place bit is cleared.
         this.services &= -2;
      }

   }

   public void setGuide(boolean enabled) {
      if (enabled) {
         this.services |= 4;
      } else {
         // -5 is the complement of 4, so only the guide bit is cleared.
         this.services &= -5;
      }

   }

   public void setTravel(TravelSelection selection) {
      this.travel = selection;
   }
}
