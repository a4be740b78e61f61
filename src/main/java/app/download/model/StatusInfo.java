/*
 * Plain result record: success starts false, and errorMessage starts null.
 */
package app.download.model;

public class StatusInfo {

    public boolean success = false;
    public String errorMessage = null;

}
