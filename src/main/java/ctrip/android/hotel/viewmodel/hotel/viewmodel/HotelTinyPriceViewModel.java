/*
 * Converts between the price view model and several price models that each carry a currency, a
 * PriceType amount and an exchange string, and sums a list of prices. Most conversions assign the
 * source's PriceType object, so source and result share it. changeModel(AmountType) and the
 * overload taking an int instead write the amount into the result's own object. Methods with an
 * ASMUtils.getInterface check hand the call to accessFunc when it returns an object and skip their
 * own body.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AmountType;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.List;

public class HotelTinyPriceViewModel extends ViewModel {
    public String currency = "";  //货币类型
    public PriceType price = new PriceType();  //整数价格
    public String exchange = "";

    public void copy(HotelTinyPriceViewModel source) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 1) != null) {
            ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 1).accessFunc(1, new Object[]{source}, this);
            return;
        }
        // A null source leaves this model unchanged.
        if (source == null) return;
        this.currency = source.currency;
        // Reference copy: the price object is shared with source, so a later change to either
        // one's priceValue shows in both.
        this.price = source.price;
        this.exchange = source.exchange;
    }

    @Override
    public void clean() {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 2) != null) {
            ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 2).accessFunc(2, new Object[0], this);
            return;
        }
        this.currency = "";
        // A new PriceType rather than a reset of priceValue, so any model sharing the old object
        // keeps its amount.
        this.price = new PriceType();
        this.exchange = "";
    }

    public static HotelTinyPriceViewModel changeModel(AmountType input) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 3) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 3).accessFunc(3, new Object[]{input}, null);
        }
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        // A null input returns the default model with empty strings. Otherwise only the amount is
        // copied, into the PriceType made by the constructor, so input.price is not shared.
        if (input != null) {
            viewModel.currency = input.currency;
            viewModel.price.priceValue = input.price.priceValue;
            viewModel.exchange = input.exchange;
        }
        return viewModel;
    }

    public static HotelTinyPriceViewModel changeModel(HotelTinyPrice input) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 4) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 4).accessFunc(4, new Object[]{input}, null);
        }
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        if (input != null) {
            viewModel.currency = input.currency;
            viewModel.price = input.price;
            viewModel.exchange = input.exchange;
        }
        return viewModel;
    }

    /**
     * The same for the price models of the older protocol beans, which carry the same fields.
     */
    public static HotelTinyPriceViewModel changeModel(HotelTinyPriceModel input) {
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        if (input != null) {
            viewModel.currency = input.currency;
            viewModel.price = input.price;
            viewModel.exchange = input.exchange;
        }
        return viewModel;
    }

    /**
     * Fully qualified to tell this model class apart from the imported contract HotelTinyPrice,
     * which has the same simple name.
     */
    public static HotelTinyPriceViewModel changeModel(ctrip.android.hotel.model.model.HotelTinyPrice input) {
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        if (input != null) {
            viewModel.currency = input.currency;
            viewModel.price = input.price;
            viewModel.exchange = input.exchange;
        }
        return viewModel;
    }

    public static HotelTinyPrice changeModel(HotelTinyPriceViewModel input) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 5) != null)
            return (HotelTinyPrice) ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 5).accessFunc(5, new Object[]{input}, null);
        // input must not be null; its fields are read without a check.
        HotelTinyPrice model = new HotelTinyPrice();
        model.currency = input.currency;
        // Non-positive amounts are written as their absolute value into the new model's own price
        // object, so -1500 becomes 1500 and 0 stays 0. Positive amounts share the input's object.
        if (input.price.priceValue <= 0) {
            model.price.priceValue = Math.abs(input.price.priceValue);
        } else {
            model.price = input.price;
        }
        model.exchange = input.exchange;
        return model;
    }

    public static HotelTinyPriceViewModel changeModel(HotelTinyPrice input, int displayPrice) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 6) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 6).accessFunc(6, new Object[]{input, new Integer(displayPrice)}, null);
        }
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        if (input != null) {
            viewModel.currency = input.currency;
            // The amount comes from displayPrice, not from input.price. With a null input,
            // displayPrice is ignored and the price stays at its default.
            viewModel.price.priceValue = displayPrice;
            viewModel.exchange = input.exchange;
        }
        return viewModel;
    }

    public static HotelTinyPriceViewModel changeListModel(List<HotelTinyPrice> input) {
        if (ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 7) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("496b064c51f1884d388d708a3a691492", 7).accessFunc(7, new Object[]{input}, null);
        }
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        long priceSum = 0;
        if (input != null && input.size() > 0) {
            for (HotelTinyPrice tinyPrice : input) {
                // Sums in a long. Currency and exchange come from the first element only, without
                // checking the rest: amounts 100 and 250 give 350 in the first element's currency.
                // A null or empty list gives the default model.
                priceSum += tinyPrice.price.priceValue;
            }
            viewModel.currency = input.get(0).currency;
            viewModel.exchange = input.get(0).exchange;
            viewModel.price.priceValue = priceSum;
        }
        return viewModel;
    }


}
