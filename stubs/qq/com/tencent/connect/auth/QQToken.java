// Stand-in for the QQ Open SDK's com.tencent.connect.auth.QQToken (library not served): there is no QQ session here.
package com.tencent.connect.auth;

public class QQToken {
}
