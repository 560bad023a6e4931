package app.intent;

/** What the premium store screen asks its view model to do (load prices, select a plan, subscribe, buy). */
public abstract class BillingIntent {
}
