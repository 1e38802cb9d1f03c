/*
 * Empty activity that adds nothing to the ActivityEnhanced base.
 */
package project;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;

public class ActivityCredit extends ActivityEnhanced
{
}
