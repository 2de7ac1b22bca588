/*
 * Holds one list of AiDoctor entries per language tag and returns the list that matches the app's
 * current language setting. getDoctorList reads that setting through App.getInstance() on every
 * call, so the application instance must be available whenever it runs. Both this class and the
 * nested AiDoctor can be written to an Android Parcel and rebuilt from one. Parcel data carries no
 * field names, so writeToParcel, readFromParcel and the Parcel constructor must visit the fields
 * in exactly the same order. A list that was never set stays null, is written as null, is read
 * back as null, and is returned as null by its getter.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.List;

public class AiDoctorResponse implements Parcelable {

    /**
     * One list per language tag, named after the tag that getDoctorList matches; zh-hans and
     * zh-hant use an underscore in place of the hyphen. The class has no setters for these lists,
     * so within it they are only assigned by the Parcel constructor and readFromParcel.
     */
    private List<AiDoctor> da;
    private List<AiDoctor> de;
    private List<AiDoctor> en;
    private List<AiDoctor> es;
    private List<AiDoctor> fi;
    private List<AiDoctor> fr;
    private List<AiDoctor> it;
    private List<AiDoctor> ja;
    private List<AiDoctor> ko;
    private List<AiDoctor> nl;
    private List<AiDoctor> no;
    private List<AiDoctor> pl;
    private List<AiDoctor> pt;
    private List<AiDoctor> sv;
    private List<AiDoctor> ar;
    private List<AiDoctor> ms;
    private List<AiDoctor> ro;
    private List<AiDoctor> th;
    private List<AiDoctor> tr;
    private List<AiDoctor> zh_hans;
    private List<AiDoctor> zh_hant;

    public AiDoctorResponse() {
    }

    public List<AiDoctor> getAr() {
        return ar;
    }

    public List<AiDoctor> getDa() {
        return da;
    }

    public List<AiDoctor> getDe() {
        return de;
    }

    // Picks the list for the app's language; unknown or empty languages fall back to English.
    public List<AiDoctor> getDoctorList() {
        // The tag is fetched fresh on each call rather than cached, so after a language change the
        // next call returns the new language's list without rebuilding this object.
        String languageTag = AppSettings.LanguageSettings.getLanguageTag(App.getInstance());
        // TextUtils.isEmpty is true for both a null and a zero-length tag, so either case returns
        // the English list before the switch runs.
        if (TextUtils.isEmpty(languageTag)) {
            return getEn();
        }
        // Matching is exact and case-sensitive. For example, "zh-Hans" or "pt-BR" matches no case,
        // leaves the switch and gets the English list. "fr" matches and returns the fr field even
        // when that field is null.
        switch (languageTag) {
            case "zh-hans":
                return getZh_hans();
            case "zh-hant":
                return getZh_hant();
            case "ar":
                return getAr();
            case "da":
                return getDa();
            case "de":
                return getDe();
            case "en":
                return getEn();
            case "es":
                return getEs();
            case "fi":
                return getFi();
            case "fr":
                return getFr();
            case "it":
                return getIt();
            case "ja":
                return getJa();
            case "ko":
                return getKo();
            case "ms":
                return getMs();
            case "nl":
                return getNl();
            case "no":
                return getNo();
            case "pl":
                return getPl();
            case "pt":
                return getPt();
            case "ro":
                return getRo();
            case "sv":
                return getSv();
            case "th":
                return getTh();
            case "tr":
                return getTr();
        }
        // Reached only when the tag matched no case. A matched language whose list is null or
        // empty is returned as it is and does not fall back to English.
        return getEn();
    }

    public List<AiDoctor> getEn() {
        return en;
    }

    public List<AiDoctor> getEs() {
        return es;
    }

    public List<AiDoctor> getFi() {
        return fi;
    }

    public List<AiDoctor> getFr() {
        return fr;
    }

    public List<AiDoctor> getIt() {
        return it;
    }

    public List<AiDoctor> getJa() {
        return ja;
    }

    public List<AiDoctor> getKo() {
        return ko;
    }

    public List<AiDoctor> getMs() {
        return ms;
    }

    public List<AiDoctor> getNl() {
        return nl;
    }

    public List<AiDoctor> getNo() {
        return no;
    }

    public List<AiDoctor> getPl() {
        return pl;
    }

    public List<AiDoctor> getPt() {
        return pt;
    }

    public List<AiDoctor> getRo() {
        return ro;
    }

    public List<AiDoctor> getSv() {
        return sv;
    }

    public List<AiDoctor> getTh() {
        return th;
    }

    public List<AiDoctor> getTr() {
        return tr;
    }

    public List<AiDoctor> getZh_hans() {
        return zh_hans;
    }

    public List<AiDoctor> getZh_hant() {
        return zh_hant;
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place, in the same order that writeToParcel writes. Any
     * change to the field order must be made here, in writeToParcel and in the Parcel constructor
     * together; otherwise each list is read into a neighbouring field.
     */
    public void readFromParcel(Parcel source) {
        this.da = source.createTypedArrayList(AiDoctor.CREATOR);
        this.de = source.createTypedArrayList(AiDoctor.CREATOR);
        this.en = source.createTypedArrayList(AiDoctor.CREATOR);
        this.es = source.createTypedArrayList(AiDoctor.CREATOR);
        this.fi = source.createTypedArrayList(AiDoctor.CREATOR);
        this.fr = source.createTypedArrayList(AiDoctor.CREATOR);
        this.it = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ja = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ko = source.createTypedArrayList(AiDoctor.CREATOR);
        this.nl = source.createTypedArrayList(AiDoctor.CREATOR);
        this.no = source.createTypedArrayList(AiDoctor.CREATOR);
        this.pl = source.createTypedArrayList(AiDoctor.CREATOR);
        this.pt = source.createTypedArrayList(AiDoctor.CREATOR);
        this.sv = source.createTypedArrayList(AiDoctor.CREATOR);
        // Here ar, ms, ro, th and tr come after sv, not in alphabetical order as the getters do.
        // Only their position in writeToParcel matters.
        this.ar = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ms = source.createTypedArrayList(AiDoctor.CREATOR);
        this.ro = source.createTypedArrayList(AiDoctor.CREATOR);
        this.th = source.createTypedArrayList(AiDoctor.CREATOR);
        this.tr = source.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hans = source.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hant = source.createTypedArrayList(AiDoctor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList call writes a count followed by every item through
        // AiDoctor.writeToParcel. A null list is written as a marker that createTypedArrayList
        // turns back into null. The flags argument is not used in this method.
        dest.writeTypedList(this.da);
        dest.writeTypedList(this.de);
        dest.writeTypedList(this.en);
        dest.writeTypedList(this.es);
        dest.writeTypedList(this.fi);
        dest.writeTypedList(this.fr);
        dest.writeTypedList(this.it);
        dest.writeTypedList(this.ja);
        dest.writeTypedList(this.ko);
        dest.writeTypedList(this.nl);
        dest.writeTypedList(this.no);
        dest.writeTypedList(this.pl);
        dest.writeTypedList(this.pt);
        dest.writeTypedList(this.sv);
        dest.writeTypedList(this.ar);
        dest.writeTypedList(this.ms);
        dest.writeTypedList(this.ro);
        dest.writeTypedList(this.th);
        dest.writeTypedList(this.tr);
        dest.writeTypedList(this.zh_hans);
        dest.writeTypedList(this.zh_hant);
    }

    /**
     * Used by CREATOR to build a fresh instance. It reads the same sequence that writeToParcel
     * writes, field for field.
     */
    protected AiDoctorResponse(Parcel in) {
        this.da = in.createTypedArrayList(AiDoctor.CREATOR);
        this.de = in.createTypedArrayList(AiDoctor.CREATOR);
        this.en = in.createTypedArrayList(AiDoctor.CREATOR);
        this.es = in.createTypedArrayList(AiDoctor.CREATOR);
        this.fi = in.createTypedArrayList(AiDoctor.CREATOR);
        this.fr = in.createTypedArrayList(AiDoctor.CREATOR);
        this.it = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ja = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ko = in.createTypedArrayList(AiDoctor.CREATOR);
        this.nl = in.createTypedArrayList(AiDoctor.CREATOR);
        this.no = in.createTypedArrayList(AiDoctor.CREATOR);
        this.pl = in.createTypedArrayList(AiDoctor.CREATOR);
        this.pt = in.createTypedArrayList(AiDoctor.CREATOR);
        this.sv = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ar = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ms = in.createTypedArrayList(AiDoctor.CREATOR);
        this.ro = in.createTypedArrayList(AiDoctor.CREATOR);
        this.th = in.createTypedArrayList(AiDoctor.CREATOR);
        this.tr = in.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hans = in.createTypedArrayList(AiDoctor.CREATOR);
        this.zh_hant = in.createTypedArrayList(AiDoctor.CREATOR);
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; the platform looks it
     * up by that name when unparceling this type.
     */
    public static final Parcelable.Creator<AiDoctorResponse> CREATOR = new Parcelable.Creator<AiDoctorResponse>() {
        @Override
        public AiDoctorResponse createFromParcel(Parcel source) {
            return new AiDoctorResponse(source);
        }

        @Override
        public AiDoctorResponse[] newArray(int size) {
            return new AiDoctorResponse[size];
        }
    };

    /**
     * One entry in a language list. sort_id is only carried along; nothing in this class orders
     * entries by it.
     */
    public static class AiDoctor implements Parcelable {
        /**
         * Compared with un_id by isDefaultDoctor. The comparison is exact and case-sensitive.
         */
        private static final String DEFAULT_DOCTOR_ID = "character_01";
        private String un_id;
        private String doctor_name;
        private String prompt;
        private String introduce;
        private String greeting;

        private int sort_id;

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getGreeting() {
            return greeting;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPrompt() {
            return prompt;
        }

        public int getSort_id() {
            return sort_id;
        }

        public String getUn_id() {
            return un_id;
        }

        public boolean isDefaultDoctor() {
            // Calling equals on the constant means a null un_id gives false instead of throwing.
            return DEFAULT_DOCTOR_ID.equals(un_id);
        }

        public AiDoctor() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five strings and then one int, in the same order as writeToParcel and the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel source) {
            this.un_id = source.readString();
            this.doctor_name = source.readString();
            this.prompt = source.readString();
            this.introduce = source.readString();
            this.greeting = source.readString();
            // sort_id is a primitive int, so it is never null and reads back as 0 if it was never
            // set before writing.
            this.sort_id = source.readInt();
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setGreeting(String greeting) {
            this.greeting = greeting;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        public void setUn_id(String un_id) {
            this.un_id = un_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here fixes the wire layout that readFromParcel and the Parcel constructor
            // depend on.
            dest.writeString(this.un_id);
            dest.writeString(this.doctor_name);
            dest.writeString(this.prompt);
            dest.writeString(this.introduce);
            dest.writeString(this.greeting);
            dest.writeInt(this.sort_id);
        }

        /**
         * Called through CREATOR, which the outer class's createTypedArrayList uses to rebuild
         * each list element.
         */
        protected AiDoctor(Parcel in) {
            this.un_id = in.readString();
            this.doctor_name = in.readString();
            this.prompt = in.readString();
            this.introduce = in.readString();
            this.greeting = in.readString();
            this.sort_id = in.readInt();
        }

        /**
         * The outer class passes this creator to createTypedArrayList for each language list;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<AiDoctor> CREATOR = new Parcelable.Creator<AiDoctor>() {
            @Override
            public AiDoctor createFromParcel(Parcel source) {
                return new AiDoctor(source);
            }

            @Override
            public AiDoctor[] newArray(int size) {
                return new AiDoctor[size];
            }
        };
    }
}
