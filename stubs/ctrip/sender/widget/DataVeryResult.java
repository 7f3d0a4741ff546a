// Stand-in for the app's ctrip.sender.widget.DataVeryResult (not available here): the outcome of
// checking a form's value: whether it passed, whether the action should go on after asking (a
// result that passes asks nothing), the message (a string resource id) and the name the check
// settled on.
package ctrip.sender.widget;

public class DataVeryResult {
    private boolean varifyPass = true;
    private boolean shouldExcute;
    private int errorInfo;
    private String nameInLaw = "";

    public boolean isVarifyPass() {
        return varifyPass;
    }

    public void setVarifyPass(boolean varifyPass) {
        this.varifyPass = varifyPass;
    }

    public boolean isShouldExcute() {
        return shouldExcute;
    }

    public void setShouldExcute(boolean shouldExcute) {
        this.shouldExcute = shouldExcute;
    }

    /** the string resource id of the message */
    public int getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(int errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getNameInLaw() {
        return nameInLaw;
    }

    public void setNameInLaw(String nameInLaw) {
        this.nameInLaw = nameInLaw;
    }
}
