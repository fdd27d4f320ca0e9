package app.starter.utils;

import conf.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FYChecker {

    SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
    public String getFiscalYear(){
        String fy;
        long curtime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curtime);
        String curDat = sdf.format(cal.getTime());       // convert long time to string
        String[] ddmm = curDat.split("-");                      //string contains mm and yyyy
        String mm = ddmm[0], yy = ddmm[1];               // separating mm and yyyy and assigning to variables
        int month = Integer.valueOf(mm);                     // integer value of month
        int year = Integer.valueOf(yy);  // integer value of year
        int prevyear = year-1;
        if(month<4){
           year = prevyear;
            String x = "" + year;
            String Y = x.substring(2);
            int YY = Integer.parseInt(Y);
            YY = YY+1;
            fy = x + "-" + YY;
        }else {
            String x = "" + year;
            String Y = x.substring(2);
            int YY = Integer.parseInt(Y);
            YY = YY + 1;
            fy = x + "-" + YY;
        }
        return fy;
    }

    public boolean DatabaseExist(){

        boolean found = false;
        String databaseName ="";

        databaseName = Application.FISCAL_YEAR;
        File f = new File(Application.DATA_LOCATION + "/" + databaseName);

        System.out.println("HOST: "+Application.HOST);
        System.out.println("DATABASE NAME: "+databaseName);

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
