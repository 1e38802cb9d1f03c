/*
 * Turns a server reply into CompanyRecord objects for ActivityCompanies. onData parses a JSON
 * array, appends one record per element to the shared companyList, then posts
 * CompaniesHideProgressRunnable through G.handler to hide the placeholder and refresh the adapter.
 * A reply that fails JSON parsing but contains "No Data Found" posts CompaniesNoResultRunnable
 * instead. Any other parse failure, and onError, call the activity's refresh(). A null reply does
 * nothing at all, so the placeholder stays.
 */
package project;

import ir.lanmevik.app.welding_inspector.G;

import model.CompanyRecord;

import java.util.ArrayList;

import modules.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompaniesLoadResponseListener implements ResponseListener
    {

        final ActivityCompanies companiesActivity;

        /**
         * Receives the parsed records. Records are only appended here, so entries from earlier
         * replies stay in the list.
         */
        final ArrayList companyList;


        CompaniesLoadResponseListener(ActivityCompanies companiesActivity, ArrayList companyList)
            {

                this.companiesActivity = companiesActivity;

                this.companyList = companyList;
            }


        @Override
        public void onError(int responseCode)
            {
                // Show Result
                companiesActivity.refresh();
            }


        @Override
        public void onResult(boolean result)
            {

            }


        @Override
        public void onData(String result)
            {
                // Check Response If it's Not Empty
                if (result != null)
                    {
                        try
                            {
                                JSONArray listArray = new JSONArray(result);

                                // Records are added one at a time as they parse. If the third
                                // element lacks a key, the first two are already in companyList
                                // when the catch runs.
                                for (int counter = 0; counter < listArray.length(); counter ++)
                                    {

                                        JSONObject obj = listArray.getJSONObject(counter);

                                        CompanyRecord record = new CompanyRecord();

                                        // getInt and getString throw JSONException when a key is
                                        // missing, so every key read below is required in each
                                        // element.
                                        record.id = obj.getInt("id");

                                        // Get Company Number
                                        record.code = obj.getInt("code");

                                        record.name = obj.getString("name");

                                        record.cerConcrete = obj.getString("cerConcrete");

                                        record.cerWelding = obj.getString("cerWelding");

                                        record.cerSoil = obj.getString("cerSoil");

                                        record.cerExpire = obj.getString("cerExpire");

                                        record.activity = obj.getString("activity");

                                        record.fullActivity = obj.getString("fullActivity");

                                        record.tel = obj.getString("tel");

                                        record.fax = obj.getString("fax");

                                        record.state = obj.getString("state");

                                        record.city = obj.getString("city");

                                        record.address = obj.getString("address");

                                        record.postalCode = obj.getString("postalCode");

                                        record.email = obj.getString("email");

                                        record.website = obj.getString("website");

                                        // more is read as an int, so a value that cannot be read
                                        // as a number also ends in the JSONException branch.
                                        record.more = obj.getInt("more");

                                        // Add Record to List
                                        companyList.add(record);

                                    }

                                // Stop Pretender
                                G.handler.post(new CompaniesHideProgressRunnable(this));

                            }
                        catch (JSONException je)
                            {

                                // The reply is searched as plain text. Any body that fails JSON
                                // parsing but holds this phrase counts as an empty result.
                                if (result.contains("No Data Found"))
                                    {
                                        G.handler.post(new CompaniesNoResultRunnable(this));
                                    }
                                else {
                                        // Show Result
                                        companiesActivity.refresh();
                                    }

                                je.printStackTrace();

                            }
                        catch (Exception e)
                            {
                                // Other runtime failures, such as a null companyList, also fall
                                // back to refresh().
                                companiesActivity.refresh();
                            }

                    }
            }

    }
