// Stand-in for the Branch SDK (io.branch.sdk.android:library; not served by any registry here):
// an error reported to BranchReferralInitListener. The stand-in session never fails, so none is
// made.
package io.branch.referral;

public class BranchError {
}
