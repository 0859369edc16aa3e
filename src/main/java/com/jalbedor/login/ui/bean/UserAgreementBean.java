/*
 * Holds one UserAgreement record in Detail, which carries strings for the user agreement URL, the
 * privacy policy URL, the service terms, binduser and loginparam. Every accessor reads or writes
 * its field directly, with no checks. UserAgreement is an inner (non-static) class, so instances
 * are created through an enclosing UserAgreementBean.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;

public class UserAgreementBean implements Serializable {
        /**
         * Detail is public as well as reachable through its accessors, so a direct field write and
         * setDetail replace the same value, and either way it may be null.
         */
        public UserAgreement Detail;

        public UserAgreement getDetail() {
            return Detail;
        }

        public void setDetail(UserAgreement detail) {
            Detail = detail;
        }

        /**
         * Being inner, each UserAgreement keeps a reference to its enclosing bean, and default
         * serialization writes that bean too.
         */
        public class UserAgreement implements Serializable {
            /**
             * Both URL fields are plain strings; nothing here checks that they form valid URLs.
             */
            private String UserAgreementUrl;
            private String PrivacyPolicyUrl;
            private String ServiceTerms;

            /**
             * binduser and loginparam are spelled in lowercase, unlike the other fields, and their
             * accessors follow that spelling (getBinduser, getLoginparam).
             */
            private String binduser;

            private String loginparam;

            public String getUserAgreementUrl() {
                return UserAgreementUrl;
            }

            public void setUserAgreementUrl(String userAgreementUrl) {
                UserAgreementUrl = userAgreementUrl;
            }

            public String getPrivacyPolicyUrl() {
                return PrivacyPolicyUrl;
            }

            public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
                PrivacyPolicyUrl = privacyPolicyUrl;
            }

            public String getServiceTerms() {
                return ServiceTerms;
            }

            public void setServiceTerms(String serviceTerms) {
                ServiceTerms = serviceTerms;
            }

            public String getBinduser() {
                return binduser;
            }

            public void setBinduser(String binduser) {
                this.binduser = binduser;
            }

            public String getLoginparam() {
                return loginparam;
            }

            public void setLoginparam(String loginparam) {
                this.loginparam = loginparam;
            }
        }
}
