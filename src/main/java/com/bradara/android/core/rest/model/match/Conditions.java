/*
 * Match conditions record covering pitch, temperature, humidity, weather and wind, whose public
 * fields Parceler serialises, exposed through MatchConditionDataModel. The numeric readings are
 * boxed Integers so that an absent reading stays null. The local Weather enum is translated into
 * WeatherConditionModel when read through the getter.
 */
package com.bradara.android.core.rest.model.match;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.MatchConditionDataModel;
import com.bradara.android.core.component.data.WeatherConditionModel;

import org.parceler.Parcel;

@Deprecated
@Parcel
public class Conditions implements Validatable, MatchConditionDataModel {

    @Deprecated
    public enum Weather {
        CLOUDY, CLEAR_NIGHT, CLOUDY_NIGHT, FOGGY, STORMY,
        PARTLY_CLOUDY_NIGHT, PARTLY_CLOUDY, RAIN, SNOW, SUNNY
    }

    public String pitchConditionDisplayName;

    public Integer temperature;

    public Integer humidity;

    public Weather weatherCondition;

    public String weatherConditionDisplayName;

    public Integer windSpeed;

    @Override
    public boolean isValid() {
        // Valid as soon as any single reading passes its check, not only when all of them do.
        // Example: an object with only humidity set to 40 counts as valid.
        return Validator.nonEmpty(pitchConditionDisplayName)
                || Validator.nonNull(temperature)
                || Validator.nonNull(weatherCondition)
                || Validator.nonEmpty(getWeatherConditionDisplayName())
                || Validator.nonNull(windSpeed)
                || Validator.nonNull(humidity);
    }

    @Nullable
    @Override
    public String getPitchConditionDisplayName() {
        return pitchConditionDisplayName;
    }

    @Nullable
    @Override
    public Integer getTemperature() {
        return temperature;
    }

    @Nullable
    @Override
    public Integer getHumidity() {
        return humidity;
    }

    @Nullable
    @Override
    public WeatherConditionModel getWeatherCondition() {
        // Maps each Weather constant to the WeatherConditionModel constant of the same name, and a
        // null weatherCondition returns null. Example: RAIN becomes WeatherConditionModel.RAIN. A
        // Weather constant added later needs its own case here, or it also yields null.
        @Nullable WeatherConditionModel model = null;
        if (weatherCondition != null) {
            switch (weatherCondition) {
                case CLOUDY:
                    model = WeatherConditionModel.CLOUDY;
                    break;
                case CLEAR_NIGHT:
                    model = WeatherConditionModel.CLEAR_NIGHT;
                    break;
                case CLOUDY_NIGHT:
                    model = WeatherConditionModel.CLOUDY_NIGHT;
                    break;
                case FOGGY:
                    model = WeatherConditionModel.FOGGY;
                    break;
                case STORMY:
                    model = WeatherConditionModel.STORMY;
                    break;
                case PARTLY_CLOUDY_NIGHT:
                    model = WeatherConditionModel.PARTLY_CLOUDY_NIGHT;
                    break;
                case PARTLY_CLOUDY:
                    model = WeatherConditionModel.PARTLY_CLOUDY;
                    break;
                case RAIN:
                    model = WeatherConditionModel.RAIN;
                    break;
                case SNOW:
                    model = WeatherConditionModel.SNOW;
                    break;
                case SUNNY:
                    model = WeatherConditionModel.SUNNY;
                    break;
            }
        }
        return model;
    }

    @Nullable
    @Override
    public String getWeatherConditionDisplayName() {
        return weatherConditionDisplayName;
    }

    @Nullable
    @Override
    public Integer getWindSpeed() {
        return windSpeed;
    }
}
