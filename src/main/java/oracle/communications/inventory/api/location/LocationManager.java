package oracle.communications.inventory.api.location;

public interface LocationManager {
}
