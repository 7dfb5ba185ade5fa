/*
 * Holds int ids for the bindable variable names used by the layout bindings; setVariable
 * implementations compare against them, for example ActionbarUserBindingImpl accepting only
 * BR.item, which is 9.
 */
package co.jp.tallavia;

public class BR {
    /**
     * Id 0 sits apart from the named ids, which run from 1 to 16.
     */
    public static final int _all = 0;

    public static final int data = 1;

    public static final int fragment = 2;

    public static final int isEmpty = 3;

    public static final int isLastMessage = 4;

    public static final int isLoading = 5;

    public static final int isReadMessage = 6;

    public static final int isShow = 7;

    public static final int isShowTime = 8;

    public static final int item = 9;

    public static final int menuDetail = 10;

    public static final int newDetail = 11;

    public static final int pollTitle = 12;

    public static final int position = 13;

    public static final int user = 14;

    public static final int viewModel = 15;

    public static final int voteStatus = 16;
}
