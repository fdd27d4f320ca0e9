package app.http.crm.req;

import Company.localdb.Company_Model;
import Company.localdb.Company_Save;

import app.sqlite.db.DB__CompanyConfig;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerifyCompany {

    public VerifyCompany() {
        Random random = new Random();
        // nextInt(500) gives 0 to 499, so the delay runs from 30 to 529 seconds; a draw of 470
        // gives 500.
        RandomSecond = random.nextInt(500) + 30;
        System.out.println("Company is scheduled for update at " + RandomSecond + " seconds");
    }

    // Runs the verification once, after the random delay chosen in the constructor; the
    // scheduler's thread ends after that run
    public void LazyVerify() {
        // After shutdown the delayed run already scheduled still happens, but new tasks are
        // rejected. A second call on the same instance therefore throws
        // RejectedExecutionException.
        schedule.schedule(r, RandomSecond, TimeUnit.SECONDS);
        schedule.shutdown();
    }

    Runnable r = () -> {
        Company_Model model = new Company__Loader()
                .loadThisCompany();
        // Nothing is saved when no company was loaded. getId() gives Application.COMPANY_ID whatever
        // was loaded, so a loaded company is told by its name, which the empty model lacks.
        if (model.getId() > 0 && !model.getCompanyName().isEmpty()) {
            //Save the loaded company info to the local db
            Company_Save compSave = new Company_Save();
            compSave.save(model);

            //Update the company name in the local config
            new DB__CompanyConfig().UpdateCompany(model.getCompanyName());

        }
    };

    /**
     * Each instance gets its own executor when it is created, and LazyVerify shuts it down.
     */
    ScheduledExecutorService schedule = Executors.newSingleThreadScheduledExecutor();
    int RandomSecond;

}
