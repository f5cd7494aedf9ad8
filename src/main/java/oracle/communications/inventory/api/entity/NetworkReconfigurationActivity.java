package oracle.communications.inventory.api.entity;

/*  public interface NetworkReconfigurationActivity extends GroomRehomeActivity
 *
 *  The NetworkReconfigurationActivity interface represents a snapshot of all running Network Reconfiguration activities.
 *
 */
public interface NetworkReconfigurationActivity extends GroomRehomeActivity {

}
