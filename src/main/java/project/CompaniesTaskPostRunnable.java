/*
 * Tells the company adapter its data changed after a load task finishes.
 */
package project;

class CompaniesTaskPostRunnable implements Runnable
{

    final CompaniesLoadTask loadTask;


    CompaniesTaskPostRunnable(CompaniesLoadTask loadTask)
        {
            this.loadTask = loadTask;
        }


    @Override
    public void run()
    {
        // Skipped when no adapter is set, which avoids a null dereference.
        if (loadTask.companiesActivity.companyAdapter != null)
            {
                loadTask.companiesActivity.companyAdapter.notifyDataSetChanged();
            }

    }

}
