/*
 * Builds the report reasons for a user report: one ReportInfo per entry of the user_report_option
 * string array, returned by getItems. The constructor first registers the presenter with the view
 * it is given.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.ReportInfo;

import java.util.ArrayList;
import java.util.List;

import app.contract.ListProvider;
import app.contract.PlainViewG;

public class UserReportPresenter implements ListProvider {

    private PlainViewG view;

    public UserReportPresenter(PlainViewG view){
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public List getItems() {
        String[] options= ContextHelper.getStringArray(R.array.user_report_option);

        List reportInfos=new ArrayList();
        // Types are 1-based and follow the array order. With eight options, types run 1 to 8, only
        // type 1 starts selected and only type 7 gets the extra description. An empty array gives
        // an empty list.
        int count=1;
        for(String str:options){
            ReportInfo reportInfo=new ReportInfo();
            reportInfo.setType(count);
            reportInfo.setSelect(count==1);
            reportInfo.setText(str);
            if(count==7){
                reportInfo.setDescription(ContextHelper.getString(R.string.illegal_etc));
            }

            reportInfos.add(reportInfo);
            count++;
        }

        return reportInfos;
    }
}
