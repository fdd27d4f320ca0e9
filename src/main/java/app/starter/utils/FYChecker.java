/*
 * Works out the current fiscal year label, with years starting in April, and checks whether the
 * data folder for the configured fiscal year is present. getFiscalYear reads only the system
 * clock, and DatabaseExist reads only Application settings and the file system, so the two methods
 * do not depend on each other.
 */
package app.starter.utils;

import conf.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FYChecker {

    /**
     * Formats month then year, so the text splits on the dash into exactly two numeric parts.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
    public String getFiscalYear(){
        String fy;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        String curDate = sdf.format(cal.getTime());       // convert long time to string
        String[] mmyyyy = curDate.split("-");                      //string contains mm and yyyy
        String mm = mmyyyy[0], yyyy = mmyyyy[1];               // separating mm and yyyy and assigning to variables
        int month = Integer.parseInt(mm);                     // integer value of month
        int year = Integer.parseInt(yyyy);  // integer value of year
        int prevyear = year-1;
        // January to March belong to the fiscal year that began the previous April, e.g. February
        // 2024 gives start 2023 and label 2023-24, while May 2024 gives 2024-25.
        if(month<4){
           year = prevyear;
            String startYear = "" + year;
            // Drops the century digits so the end year is printed short, e.g. 2024 becomes 24 and
            // then 25.
            String shortYear = startYear.substring(2);
            int endYear = Integer.parseInt(shortYear);
            endYear = endYear+1;
            fy = startYear + "-" + endYear;
        }else {
            String startYear = "" + year;
            String shortYear = startYear.substring(2);
            int endYear = Integer.parseInt(shortYear);
            endYear = endYear + 1;
            fy = startYear + "-" + endYear;
        }
        return fy;
    }

    public boolean DatabaseExist(){

        boolean found = false;
        String databaseName = Application.FISCAL_YEAR;
        File f = new File(Application.DATA_LOCATION + "/" + databaseName);

        System.out.println("HOST: "+Application.HOST);
        System.out.println("DATABASE NAME: "+databaseName);

        // Only a local host is checked on disk; for any other host the method returns true without
        // looking.
        if(Application.HOST.equals("localhost")){
            if(f.isDirectory() && f.exists()){
                found = true;
            }else{
                found = false;
            }
        }else{
            found = true;
        }


        return found;

    }
}
