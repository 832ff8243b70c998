/*
 * Extends the API request contract with setters for an integer mode and a label.
 */
package app.request5;

import request.ApiRequest;

public interface ResultCallback2 extends ApiRequest {
   void setMode(int mode);

   void setLabel(String label);
}
